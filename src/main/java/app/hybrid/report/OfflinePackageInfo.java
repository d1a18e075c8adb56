/*
 * Gson record summarising one offline package: whether its config and package exist, its load
 * type, package type and version, and the URLs and files it covers.
 */
package app.hybrid.report;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OfflinePackageInfo {

	@SerializedName("has_hy_config")
	public boolean hasConfig;

	@SerializedName("has_hy_package")
	public boolean hasPackage;

	@SerializedName("hy_load_type")
	public int loadType;

	@SerializedName("hy_id")
	public String hyId = "";

	@SerializedName("hy_version")
	public int version;

	@SerializedName("hy_package_type")
	public int packageType;

	@SerializedName("url")
	public List<String> urls;

	@SerializedName("files")
	public List<String> files;

	@SerializedName("hy_count")
	public int count;

	/**
	 * Starts both lists empty, so callers can add to them without null checks.
	 */
	public OfflinePackageInfo(String hyId) {
		urls = new ArrayList<>();
		files = new ArrayList<>();
		this.hyId = hyId;
	}
}
