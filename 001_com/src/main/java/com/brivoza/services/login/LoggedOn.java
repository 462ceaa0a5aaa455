package com.brivoza.services.login;

/**
 * The state of a LoginContext whose user is signed on.
 */
public class LoggedOn
{
}
