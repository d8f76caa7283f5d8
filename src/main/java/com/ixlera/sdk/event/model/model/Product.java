package com.ixlera.sdk.event.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Product model containing product's details.
 */

public final class Product implements Serializable
{

	/**
	 * Product's name.
	 */
	@SerializedName("name")
	private String name;

	/**
	 * Product's SKU.
	 */
	@SerializedName("sku")
	private String sku;

	/**
	 * Product's quantity.
	 */
	@SerializedName("quantity")
	private Integer quantity;

	/**
	 * Product's categories names.
	 */
	@SerializedName("categories")
	private List<String> categories;

	/**
	 * Product's image URL.
	 */
	@SerializedName("image")
	private String image;

	/**
	 * Product's tax.
	 */
	@SerializedName("tax")
	private Float tax;

	/**
	 * Product's discount percent.
	 */
	@SerializedName("discountPercent")
	private Float discountPercent;

	/**
	 * Product's final unit price.
	 */
	@SerializedName("finalUnitPrice")
	private UnitPrice finalPrice;

	/**
	 * Product's discount price.
	 */
	@SerializedName("discountPrice")
	private UnitPrice discountPrice;

	/**
	 * Product's price.
	 */
	@SerializedName("regularPrice")
	private UnitPrice regularPrice;

	/**
	 * Product's net price.
	 */
	@SerializedName("netUnitPrice")
	private UnitPrice netPrice;

	/**
	 * Product's URL.
	 */
	@SerializedName("url")
	private String url;

	/**
	 * Sets product's {@link #categories}.
	 */
	public void setCategories(List<String> categories)
	{
		// The caller's list is stored by reference, so later changes to it show up in this
		// product.
		this.categories = categories;
	}

	/**
	 * Sets product's {@link #discountPercent}.
	 */
	public void setDiscountPercent(float discountPercent)
	{
		// The float is boxed into a Float: the field stays null until set, and 0 is kept as an
		// explicit value.
		this.discountPercent = discountPercent;
	}

	/**
	 * Sets product's {@link #discountPrice}.
	 */
	public void setDiscountPrice(UnitPrice discountPrice)
	{
		this.discountPrice = discountPrice;
	}

	/**
	 * Sets product's {@link #finalPrice}.
	 */
	public void setFinalPrice(UnitPrice finalPrice)
	{
		this.finalPrice = finalPrice;
	}

	/**
	 * Sets product's {@link #image}.
	 */
	public void setImage(String image)
	{
		this.image = image;
	}

	/**
	 * Sets product's {@link #name}.
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Sets product's {@link #netPrice}.
	 */
	public void setNetPrice(UnitPrice netPrice)
	{
		this.netPrice = netPrice;
	}

	/**
	 * Sets product's {@link #quantity}.
	 */
	public void setQuantity(int quantity)
	{
		// Boxed like the other numeric fields, so quantity stays null until set and a set 0 is
		// kept.
		this.quantity = quantity;
	}

	/**
	 * Sets product's {@link #regularPrice}.
	 */
	public void setRegularPrice(UnitPrice regularPrice)
	{
		this.regularPrice = regularPrice;
	}

	/**
	 * Sets product's {@link #sku}.
	 */
	public void setSku(String sku)
	{
		this.sku = sku;
	}

	/**
	 * Sets product's {@link #tax}.
	 */
	public void setTax(float tax)
	{
		// Stored as a Float, so an unset tax stays null rather than becoming 0.
		this.tax = tax;
	}

	/**
	 * Sets product's {@link #url}.
	 */
	public void setUrl(String url)
	{
		this.url = url;
	}
}
