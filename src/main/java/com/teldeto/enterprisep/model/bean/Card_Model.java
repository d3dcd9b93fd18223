/*
 * Serializable pair of a string id and a QR code image URL.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

public class Card_Model implements Serializable {
    private String id;
    /**
     * Kept as a URL string; the image itself is not held here.
     */
    private String qrcodeUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
}
