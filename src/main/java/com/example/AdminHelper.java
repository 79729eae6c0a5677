package com.example;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the mod's logger, named after the mod id.
 */
public final class AdminHelper {
    public static final Logger LOGGER = LoggerFactory.getLogger("adminhelper");

    private AdminHelper() {}
}
