/*
 * Plain holder for one nearby driver returned by the nearby-driver query. NearDriverMgr fills
 * every field with a String copied unchanged from the JSON key of the same name.
 */
package com.drarivel.truckhit.entity;

/**
 * 附近的司机实体类
 */
public class Driver {

    /**
     * Filled from the "dan" key of each driver object.
     */
    private String dan;
    // 司机idx
    private String idx;
    // 车牌号
    private String chehao;
    // 车型
    private String cheliang;
    // 经度
    private String lon;
    // 纬度
    private String lat;
    // 联系方式
    private String tel;

    public String getDan() {
        return dan;
    }

    public void setDan(String dan) {
        this.dan = dan;
    }

    /**
     * Longitude and latitude stay as text, so callers must parse them before any numeric use.
     */
    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon =lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getChehao() {
        return chehao;
    }

    public void setChehao(String chehao) {
        this.chehao = chehao;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getCheliang() {
        return cheliang;
    }

    public void setCheliang(String cheliang) {
        this.cheliang = cheliang;
    }
}
