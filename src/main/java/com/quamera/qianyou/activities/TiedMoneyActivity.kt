package com.quamera.qianyou.activities

/**
 * The user centre's grid entry 305. Nothing tells what it shows: a TiedMoney has no known fields,
 * and its one request (mybind) answers the account screen's security items, so it stays plain.
 */
class TiedMoneyActivity : BaseActivity()
