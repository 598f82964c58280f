/*
 * Feeds a RecyclerView with banner slides. The adapter keeps its own copy of the banner list and
 * inflates one image item per banner. It loads each banner's image URL with Glide and passes taps
 * on a slide to the supplied click listener. updateList replaces the whole list and then has every
 * row rebound.
 */
package com.velmezo.app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmezo.app.R;
import com.velmezo.app.models.AppBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class BannerSliderAdapter extends RecyclerView.Adapter<BannerSliderAdapter.BannerViewHolder> {

    public interface OnBannerClickListener {
        void onBannerClick(AppBanner banner);
    }

    private final Context context;
    /**
     * Adapter-owned list. The caller's items are copied in, so later changes to the caller's list
     * show up only after updateList.
     */
    private final List<AppBanner> banners = new ArrayList<>();
    private final OnBannerClickListener listener;

    public BannerSliderAdapter(Context context, List<AppBanner> banners, OnBannerClickListener listener) {
        this.context = context;
        this.listener = listener;
        // A null list leaves the adapter empty instead of failing.
        if (banners != null) this.banners.addAll(banners);
    }

    public void updateList(List<AppBanner> newBanners) {
        this.banners.clear();
        if (newBanners != null) this.banners.addAll(newBanners);
        // Rebinds every row, because the contents are replaced wholesale and no per-item diff is
        // computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_banner_slide, parent, false);
        return new BannerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        AppBanner b = banners.get(position);

        String imageUrl = b.image_url;
        // A null or empty URL skips Glide entirely. The bundled banner drawable also serves as the
        // placeholder while loading and as the image when a load fails.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.banner_upcoming_projects)
                    .error(R.drawable.banner_upcoming_projects)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .thumbnail(0.2f) // low-res thumbnail loads first
                    .dontAnimate()
                    .into(holder.ivBanner);
        } else {
            // Set explicitly so that a reused holder doesn't keep the previous slide's image.
            holder.ivBanner.setImageResource(R.drawable.banner_upcoming_projects);
        }

        holder.itemView.setOnClickListener(v -> {
            // With a null listener, taps are ignored.
            if (listener != null) listener.onBannerClick(b);
        });
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBanner;
        public BannerViewHolder(@NonNull View v) {
            super(v);
            ivBanner = v.findViewById(R.id.ivBannerSlide);
        }
    }
}
