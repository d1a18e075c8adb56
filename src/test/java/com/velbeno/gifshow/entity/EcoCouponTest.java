package com.velbeno.gifshow.entity;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import json.GsonProvider;
import org.junit.Test;

/** Coupons read from the backend with some keys missing. */
public class EcoCouponTest {

  /** A coupon without icon, subtitle or button text can be kept in a set and found again. */
  @Test
  public void couponWithMissingKeysIsFoundInASet() {
    String json = "{\"couponTitle\":\"10% off\"}";
    Set<EcoCoupon> seen = new HashSet<>();
    seen.add(GsonProvider.getGson().fromJson(json, EcoCoupon.class));
    assertTrue(seen.contains(GsonProvider.getGson().fromJson(json, EcoCoupon.class)));
  }
}
