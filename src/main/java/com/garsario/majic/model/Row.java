/*
 * Carries one image's record between the database helper and the screens: its server ids, status,
 * file names and paths, and the bytes of the original and processed picture, each in full and
 * thumbnail size. A Row can be built empty and filled through setters, or built whole through the
 * constructor. id has only a setter here. The byte arrays are stored as passed in, not copied, so
 * a Row shares them with its caller.
 */
package com.garsario.majic.model;

/**
 * One row of images_row: an image sent for processing, its status and its stored pictures.
 */
public class Row {
    /**
     * The tests treat image_status 3 as a finished image and check process_id against the process
     * the user chose.
     */
    private int id, image_id, process_id, image_status;
    private String image_name, local_path, proceed_local_path;
    private byte[] image, image_thumbnail, image_processed, image_processed_thumbnail;

    public Row() {
    }

    /**
     * Leaves id at 0 until setId is called. The tests pass null for the paths and the image bytes,
     * so any of these may be null.
     */
    public Row(int image_id, int process_id, int image_status, String image_name, String local_path,
               String proceed_local_path, byte[] image, byte[] image_thumbnail, byte[] image_processed,
               byte[] image_processed_thumbnail) {
        this.image_id = image_id;
        this.process_id = process_id;
        this.image_status = image_status;
        this.image_name = image_name;
        this.local_path = local_path;
        this.proceed_local_path = proceed_local_path;
        this.image = image;
        this.image_thumbnail = image_thumbnail;
        this.image_processed = image_processed;
        this.image_processed_thumbnail = image_processed_thumbnail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public int getProcess_id() {
        return process_id;
    }

    public void setProcess_id(int process_id) {
        this.process_id = process_id;
    }

    public int getImage_status() {
        return image_status;
    }

    public void setImage_status(int image_status) {
        this.image_status = image_status;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getProceed_local_path() {
        return proceed_local_path;
    }

    public void setProceed_local_path(String proceed_local_path) {
        this.proceed_local_path = proceed_local_path;
    }

    /**
     * image has no setter and can only be set through this constructor.
     */
    public byte[] getImage() {
        return image;
    }

    public byte[] getImage_thumbnail() {
        return image_thumbnail;
    }

    public void setImage_thumbnail(byte[] image_thumbnail) {
        this.image_thumbnail = image_thumbnail;
    }

    public byte[] getImage_processed() {
        return image_processed;
    }

    public void setImage_processed(byte[] image_processed) {
        this.image_processed = image_processed;
    }

    public byte[] getImage_processed_thumbnail() {
        return image_processed_thumbnail;
    }

    public void setImage_processed_thumbnail(byte[] image_processed_thumbnail) {
        this.image_processed_thumbnail = image_processed_thumbnail;
    }
}
