package com.valrolor.model.Response.viewProfile;

/**
 * The editable part of a profile, under the keys of the profile screen.
 */
public class Data extends com.valrolor.model.Response.NewMainProfile.Data{
}
