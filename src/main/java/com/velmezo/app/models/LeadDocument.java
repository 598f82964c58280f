/*
 * Gson-mapped record of one document attached to a lead: its type, a stored file path and a URL,
 * each with a plain getter and setter. Implementing Serializable lets an instance be put into a
 * Bundle or an Intent extra as it stands.
 */
package com.velmezo.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeadDocument implements Serializable {
    @SerializedName("doc_type")
    private String docType;

    @SerializedName("file_path")
    private String filePath;

    @SerializedName("file_url")
    private String fileUrl;

    public String getDocType() { return docType; }
    public void setDocType(String docType) { this.docType = docType; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
}
