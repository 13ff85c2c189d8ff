/*
 * The vouchers to claim, as an ArrayList of VoucherBeanItem in their order.
 */
package com.tellerel.core.http.bean

class VoucherBean : ArrayList<VoucherBeanItem>()
