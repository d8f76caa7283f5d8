package com.ixlera.sdk.event.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Currency;

/**
 * Product's unit price model.
 */

public final class UnitPrice implements Serializable
{

	/**
	 * Product unit price's amount.
	 */
	@SerializedName("amount")
	private final Float amount;

	/**
	 * Product unit price's currency.
	 */
	@SerializedName("currency")
	private final String currency;

	/**
	 * Class constructor.
	 *
	 * @param amount  unit price amount.
	 * @param currency   unit price currency.
	 */
	public UnitPrice(float amount, Currency currency)
	{
		this.amount = amount;
		// Keeps only the ISO 4217 code, e.g. "EUR"; a null currency throws NullPointerException
		// here.
		this.currency = currency.getCurrencyCode();
	}

}
