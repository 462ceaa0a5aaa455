/*
 * A value object for one task entry, with eight string fields that only the constructor sets,
 * since there are no setters. Two items with the same task name are interchangeable in hash-based
 * collections even when their forms, versions or types differ.
 */
package com.brivoza.jas;

import java.util.Objects;

/**
 * This class represents created task elements from the task relationship files.
 */
public class TaskItem
{

	private String mTaskName = "";
	private String mLongTaskName = "";
	private String mDescription = "";
	private String mObjectName = "";
	private String mFormName = "";
	private String mVersion = "";
	private String mOVRName = "";
	private String mType = "";

	/**
	 * Each argument is stored as given, so a null argument replaces the "" default; two items
	 * whose task names are both null still compare equal, and their hashCode is 0.
	 */
	public TaskItem(String taskName, String longTaskName, String taskDescription,
					String objectName, String formName, String itemVersion, String ovrName,
					String type)
	{
		mTaskName = taskName;
		mLongTaskName = longTaskName;
		mDescription = taskDescription;
		mObjectName = objectName;
		mFormName = formName;
		mVersion = itemVersion;
		mOVRName = ovrName;
		mType = type;
	}

	public String getTaskName()
	{
		return mTaskName;
	}

	public String getLongTaskName()
	{
		return mLongTaskName;
	}

	public String getTaskDescription()
	{
		return mDescription;
	}

	public String getObjectName()
	{
		return mObjectName;
	}

	public String getFormName()
	{
		return mFormName;
	}

	public String getItemVersion()
	{
		return mVersion;
	}

	public String getOVRName()
	{
		return mOVRName;
	}

	public String getType()
	{
		return mType;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Equality depends only on the task name, and hashCode is overridden to match.
		if (!(obj instanceof TaskItem))
		{
			return false;
		}
		if (Objects.equals(((TaskItem)obj).getTaskName(), mTaskName))
		{
			return true;
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(mTaskName);
	}

}
