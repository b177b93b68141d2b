/*
 * Holder for the game card; it uses only the binding's root view and hides the card as soon as it
 * is built.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import com.quaronia.accurate.weather.databinding.GameCardBinding;
import com.quaronia.accurate.weather.ui.common.BaseViewHolder;

public class GameCardHolder extends BaseViewHolder {


    private final String gamePackage = "com.litegames.solitaire";

    public GameCardHolder(GameCardBinding binding) {
        super(binding.getRoot());
        itemView.getContext();
        hideCard();
    }


}
