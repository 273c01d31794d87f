// Stand-in for the DoNews ad SDK (com.donews.b, an ad service no registry serves): only the members com.miroto.open calls.
package com.donews.b.main.info;

import android.view.ViewGroup;

/** An ad request: the position and, for a splash, the container its ad is shown in. */
public class DoNewsAD {
    private final String positionId;
    private final ViewGroup view;

    private DoNewsAD(Builder builder) {
        positionId = builder.positionId;
        view = builder.view;
    }

    public String getPositionid() {
        return positionId;
    }

    public ViewGroup getView() {
        return view;
    }

    public static class Builder {
        private String positionId;
        private ViewGroup view;

        public Builder setPositionid(String positionId) {
            this.positionId = positionId;
            return this;
        }

        public Builder setView(ViewGroup view) {
            this.view = view;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public DoNewsAD build() {
            return new DoNewsAD(this);
        }
    }
}
