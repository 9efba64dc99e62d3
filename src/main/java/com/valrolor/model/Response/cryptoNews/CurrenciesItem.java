/*
 * Has no fields, so Gson reads any object into it and keeps none of its keys.
 */
package com.valrolor.model.Response.cryptoNews;

public class CurrenciesItem{
}
