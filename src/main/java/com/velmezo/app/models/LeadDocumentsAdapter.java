/*
 * Turns the "documents" value of a lead into a list of LeadDocument. Array elements that are
 * objects map to documents, and the rest are skipped. In the object form each key becomes the
 * document type, and a string value is kept as the path and also expanded into an absolute URL.
 * Any JSON form other than an array or object yields an empty list.
 */
package com.velmezo.app.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson deserializer for the "documents" field in Lead responses.
 * Accepts either:
 * 1. A JSON array of document objects.
 * 2. An object keyed by document type, whose values are either a file path or a document object.
 */
public class LeadDocumentsAdapter implements JsonDeserializer<List<LeadDocument>> {
    @Override
    public List<LeadDocument> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Returned on every path, so the result is never null.
        List<LeadDocument> docs = new ArrayList<>();
        if (json == null || json.isJsonNull()) {
            return docs;
        }

        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (JsonElement elem : array) {
                // Nulls and primitives inside the array are dropped without error.
                if (elem != null && elem.isJsonObject()) {
                    LeadDocument doc = context.deserialize(elem, LeadDocument.class);
                    if (doc != null) {
                        docs.add(doc);
                    }
                }
            }
        } else if (json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                String key = entry.getKey();
                LeadDocument doc = new LeadDocument();
                doc.setDocType(key);

                if (entry.getValue() != null) {
                    if (entry.getValue().isJsonPrimitive()) {
                        // getAsString also accepts numbers and booleans, turning them into text.
                        String path = entry.getValue().getAsString();
                        // The raw value is stored before rewriting, so the file path keeps the
                        // server form and only the URL gets the full form.
                        doc.setFilePath(path);
                        // Values starting with "http" are taken as already absolute. Others lose
                        // one leading slash and get the fixed host prefix; for example,
                        // "/uploads/a.jpg" becomes the prefix plus "uploads/a.jpg".
                        if (!path.startsWith("http")) {
                            path = "https://portal-host.example/" + path.replaceFirst("^/", "");
                        }
                        doc.setFileUrl(path);
                    } else if (entry.getValue().isJsonObject()) {
                        LeadDocument subDoc = context.deserialize(entry.getValue(), LeadDocument.class);
                        if (subDoc != null) {
                            // A nested object without its own type takes the map key; a type set
                            // inside the object wins over the key.
                            if (subDoc.getDocType() == null || subDoc.getDocType().isEmpty()) {
                                subDoc.setDocType(key);
                            }
                            // When the nested result is null, the document holding only the key is
                            // added instead.
                            doc = subDoc;
                        }
                    }
                }
                // Added once for each key, so a JSON null or array value still yields a document
                // carrying only its type.
                docs.add(doc);
            }
        }

        return docs;
    }
}
