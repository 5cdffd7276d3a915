package com.vs.browser.database;

/**
 * A host that the ad blocker marked, with how many requests it made and how many were blocked.
 */
public class AdblockMarkAd
{
	private final String mHost;
	private final int mTotal;
	private final int mBlock;

	public AdblockMarkAd(String host, int total, int block)
	{
		mHost = host;
		mTotal = total;
		mBlock = block;
	}

	public String getHost()
	{
		return mHost;
	}

	public int getTotal()
	{
		return mTotal;
	}

	public int getBlock()
	{
		return mBlock;
	}
}
