// Replacement for the TextDrawable library's colour picker, which no registry here serves: a
// random pick from dark material colours that keep white text readable.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {
    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            0xffd32f2f, 0xffc2185b, 0xff7b1fa2, 0xff512da8, 0xff303f9f, 0xff1976d2,
            0xff0277bd, 0xff00838f, 0xff00796b, 0xff2e7d32, 0xff558b2f, 0xffe65100,
            0xffbf360c, 0xff5d4037, 0xff455a64
    });

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
