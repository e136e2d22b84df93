// Stand-in for the Cast framework (README, Cast): the options an OptionsProvider gives, here the receiver
// application that sessions are for.
package com.google.android.gms.cast.framework;

public class CastOptions {
    private final String receiverApplicationId;

    CastOptions(String receiverApplicationId) {
        this.receiverApplicationId = receiverApplicationId;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public static class Builder {
        private String receiverApplicationId;

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(receiverApplicationId);
        }
    }
}
