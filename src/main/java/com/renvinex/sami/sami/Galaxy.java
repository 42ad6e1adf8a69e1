package com.renvinex.sami.sami;

/**
 * One surah card: its name, its three-digit code (the file name of its recitation), an image and
 * its number.
 */
public class Galaxy {
    private final String name;
    private final String description;
    private final int image;
    private final int number;

    public Galaxy(String name, String description, int image, int number) {
        this.name = name;
        this.description = description;
        this.image = image;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
