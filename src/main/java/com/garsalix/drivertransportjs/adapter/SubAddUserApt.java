package com.garsalix.drivertransportjs.adapter;

/**
 * Named only as the type of an unused field in SubSectionInspectionActivity, which lists its
 * users with its own AddUserApt; nothing creates or calls it.
 */
public class SubAddUserApt {
}
