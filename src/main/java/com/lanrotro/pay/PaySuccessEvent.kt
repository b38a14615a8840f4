package com.lanrotro.pay

/**
 * Posted once an order is confirmed paid.
 */
class PaySuccessEvent
