package app.hybrid.report;

import annotation.JsonName;

import java.util.ArrayList;
import java.util.List;

public class OfflinePackageInfo {

	@JsonName("has_hy_config")
	public boolean hasConfig;

	@JsonName("has_hy_package")
	public boolean hasPackage;

	@JsonName("hy_load_type")
	public int loadType;

	@JsonName("hy_id")
	public String hyId = "";

	@JsonName("hy_version")
	public int version;

	@JsonName("hy_package_type")
	public int packageType;

	@JsonName("url")
	public List<String> urls;

	@JsonName("files")
	public List<String> files;

	@JsonName("hy_count")
	public int count;

	/**
	 * The lists start empty so callers can add to them directly; a null hyId replaces the ""
	 * default.
	 */
	public OfflinePackageInfo(String hyId) {
		urls = new ArrayList<>();
		files = new ArrayList<>();
		this.hyId = hyId;
	}
}
