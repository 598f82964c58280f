package com.velmezo.app.models;

/**
 * The withdrawal request's answer; callers read only the envelope's success and message.
 */
public class Withdrawal {
}
