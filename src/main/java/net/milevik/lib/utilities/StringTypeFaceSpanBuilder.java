/*
 * Builds styled text piece by piece. Each addText appends to one StringBuilder and records the
 * piece's start and end offsets together with its typeface and color. toEditable then turns the
 * whole text into an Editable with one CustomTypefaceSpan per piece. Empty pieces are skipped, so
 * no zero-length span is made. A color is either a color resource id, where 0 means no color, or a
 * hex string; a call that gives neither uses colorDefault, which is 0 unless set. Adding "Hi " and
 * then "there" records the ranges [0,3) and [3,8) over "Hi there".
 */
package net.milevik.lib.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;

import java.util.ArrayList;
import java.util.List;

public class StringTypeFaceSpanBuilder {

    /**
     * One recorded piece; its offsets are half-open, with end = start + text length.
     */
    class StringTypeFace {
        private int posicionInicial, posicionFinal;
        private String text;
        /**
         * This default stays only with the constructor that takes no typeface; every other
         * constructor overwrites it, even with null.
         */
        private Typeface typeface = GlobalApp.getRegular();

        public StringTypeFace(String text, int posicionInicial, int color) {
            this.text = text;
            this.posicionInicial = posicionInicial;
            this.posicionFinal = posicionInicial + text.length();
            this.color = color;
        }

        public StringTypeFace(String text, int posicionInicial, Typeface typeface) {
            this.text = text;
            this.posicionInicial = posicionInicial;
            this.posicionFinal = posicionInicial + text.length();
            this.typeface = typeface;
        }

        public StringTypeFace(String text, int posicionInicial, Typeface typeface, int color) {
            this.text = text;
            this.posicionInicial = posicionInicial;
            this.posicionFinal = posicionInicial + text.length();
            this.typeface = typeface;
            // A color of 0 means no color: color stays null, so the span keeps the paint's color.
            if (color != 0) {
                this.color = color;
            }
        }

        public StringTypeFace(String text, int posicionInicial, Typeface typeface, String color) {
            this.text = text;
            this.posicionInicial = posicionInicial;
            this.posicionFinal = posicionInicial + text.length();
            this.typeface = typeface;
            this.colorHexa = color;
        }

        public String getText() {
            return text;
        }

        /**
         * Changing the text here does not update posicionFinal.
         */
        public void setText(String text) {
            this.text = text;
        }

        public int getPosicionInicial() {
            return posicionInicial;
        }

        public void setPosicionInicial(int posicionInicial) {
            this.posicionInicial = posicionInicial;
        }

        public int getPosicionFinal() {
            return posicionFinal;
        }

        public void setPosicionFinal(int posicionFinal) {
            this.posicionFinal = posicionFinal;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public void setTypeface(Typeface typeface) {
            this.typeface = typeface;
        }

        private Integer color;
        private String colorHexa;

        public Integer getColor() {
            return color;
        }

        public void setColor(Integer color) {
            this.color = color;
        }

        public String getColorHexa() {
            return colorHexa;
        }

        public void setColorHexa(String colorHexa) {
            this.colorHexa = colorHexa;
        }
    }

    private StringBuilder textoTotal = new StringBuilder();
    private List<StringTypeFace> stringTypeFaces = new ArrayList<>();
    private Context context;
    /**
     * Resource id used by addText(text, typeface); it is 0 by default, which means no color.
     */
    private int colorDefault;

    public StringTypeFaceSpanBuilder(Context context) {
        this.context = context;
    }

    public StringTypeFaceSpanBuilder(Context context, int colorDefault) {
        this.context = context;
        this.colorDefault = colorDefault;
    }

    /**
     * Affects only pieces added after this call.
     */
    public void setColorDefault(int colorDefault) {
        this.colorDefault = colorDefault;
    }

    public StringTypeFaceSpanBuilder addText(String text, Typeface typeface, int color) {
        // text must be non-null; the piece starts at the current total length, which is read
        // before the append.
        if (!text.isEmpty()) {
            StringTypeFace stringTypeFace = new StringTypeFace(text, textoTotal.length(), typeface, color);
            stringTypeFaces.add(stringTypeFace);
            textoTotal.append(text);
        }
        return this;
    }

    public StringTypeFaceSpanBuilder addText(String text, Typeface typeface, String color) {
        if (!text.isEmpty()) {
            StringTypeFace stringTypeFace = new StringTypeFace(text, textoTotal.length(), typeface, color);
            stringTypeFaces.add(stringTypeFace);
            textoTotal.append(text);
        }
        return this;
    }

    public StringTypeFaceSpanBuilder addText(String text, Typeface typeface) {
        if (!text.isEmpty()) {
            StringTypeFace stringTypeFace = new StringTypeFace(text, textoTotal.length(), typeface, this.colorDefault);
            stringTypeFaces.add(stringTypeFace);
            textoTotal.append(text);
        }
        return this;
    }

    public Editable toEditable() {
        // Each span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at a piece's edges does
        // not take on its style.
        Editable spannable = Editable.Factory.getInstance().newEditable(this.textoTotal.toString());
        for (StringTypeFace item : this.stringTypeFaces) {
            // A hex color takes precedence over the Integer color. The family name is left empty
            // because CustomTypefaceSpan sets the Typeface directly in its overrides and never
            // uses the family.
            if (item.getColorHexa() != null)
                spannable.setSpan(new CustomTypefaceSpan(context, "", item.getTypeface(), item.getColorHexa()), item.getPosicionInicial(), item.getPosicionFinal(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                spannable.setSpan(new CustomTypefaceSpan(context, "", item.getTypeface(), item.getColor()), item.getPosicionInicial(), item.getPosicionFinal(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
