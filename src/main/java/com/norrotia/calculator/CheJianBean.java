/*
 * Immutable pair of a date and a message string; the constructor throws if either is null, so both
 * getters return non-null values.
 */
package com.norrotia.calculator;

import kotlin.jvm.internal.Intrinsics;

public final class CheJianBean {
  private final String date;
  private final String msg;

  public CheJianBean(String date, String msg) {
    Intrinsics.checkNotNullParameter(date, "date");
    Intrinsics.checkNotNullParameter(msg, "msg");
    this.date = date;
    this.msg = msg;
  }

  public final String getDate() {
    return this.date;
  }

  public final String getMsg() {
    return this.msg;
  }
}
