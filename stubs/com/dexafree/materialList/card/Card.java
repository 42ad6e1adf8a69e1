// Replacement for the MaterialList library, which no registry here serves: a card is the
// configuration its provider holds, built through Card.Builder.
package com.dexafree.materialList.card;

import android.content.Context;

public class Card {
    private final CardProvider provider;

    private Card(CardProvider provider) {
        this.provider = provider;
    }

    public CardProvider getProvider() {
        return provider;
    }

    public static class Builder {
        private CardProvider provider;

        public Builder(Context context) {
        }

        public <T extends CardProvider> T withProvider(T provider) {
            this.provider = provider;
            provider.setBuilder(this);
            return provider;
        }

        public Card build() {
            return new Card(provider);
        }
    }
}
