/*
 * Holds one record of int ids, several String fields and a double time_interval, reached only
 * through plain getters and setters with no checks or derived values. There are two ways to build
 * one: the empty constructor followed by setters, or the twelve-argument constructor, which fills
 * every field except siteurl and carurl. Nothing is computed or shared between instances, so a
 * field read before its setter or constructor argument simply gives the Java default.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class TrajectoryPlayback {

    /**
     * With the empty constructor every int field starts at 0, so an id of 0 looks the same as one
     * that was never set.
     */
    private int id;
    private int exam_id;
    private int user_id;
    private int site_id;
    private int car_id;

    private String identity_no;
    private String text_url;
    /**
     * Stored as a double, so a fractional value such as 0.5 comes back from getTime_interval
     * exactly as it was passed in.
     */
    private double time_interval;
    private int downloadble;
    private String site_name;
    private String site_address;
    private String imgurl;
    /**
     * Neither constructor assigns siteurl or carurl, so after new TrajectoryPlayback(1, 2, ...)
     * both getSiteurl() and getCarurl() return null until their setters run.
     */
    private String siteurl;
    private String carurl;

    public TrajectoryPlayback() {
    }

    /**
     * Arguments are assigned in this exact order, and several neighbouring ones share a type
     * (exam_id and user_id, for example), so swapping them still compiles and silently stores
     * wrong values.
     */
    public TrajectoryPlayback(int id, int exam_id, int user_id, int site_id, int car_id, String identity_no, String text_url, double time_interval, int downloadble, String site_name, String site_address, String imgurl) {
        this.id = id;
        this.exam_id = exam_id;
        this.user_id = user_id;
        this.site_id = site_id;
        this.car_id = car_id;
        this.identity_no = identity_no;
        this.text_url = text_url;
        this.time_interval = time_interval;
        this.downloadble = downloadble;
        this.site_name = site_name;
        this.site_address = site_address;
        this.imgurl = imgurl;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    public String getText_url() {
        return text_url;
    }

    public void setText_url(String text_url) {
        this.text_url = text_url;
    }

    public double getTime_interval() {
        return time_interval;
    }

    public void setTime_interval(double time_interval) {
        this.time_interval = time_interval;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDownloadble() {
        return downloadble;
    }

    public void setDownloadble(int downloadble) {
        this.downloadble = downloadble;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getSite_address() {
        return site_address;
    }

    public void setSite_address(String site_address) {
        this.site_address = site_address;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getCarurl() {
        return carurl;
    }

    public void setCarurl(String carurl) {
        this.carurl = carurl;
    }

    public String getSiteurl() {
        return siteurl;
    }

    public void setSiteurl(String siteurl) {
        this.siteurl = siteurl;
    }
}
