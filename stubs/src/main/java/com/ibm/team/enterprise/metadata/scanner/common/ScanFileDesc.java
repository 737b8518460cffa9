// Stand-in for the platform's metadata scanner API: the name and path of a file to scan.
package com.ibm.team.enterprise.metadata.scanner.common;

public class ScanFileDesc {
	private final String fileName;
	private final String filePath;

	public ScanFileDesc(String fileName, String filePath) {
		this.fileName = fileName;
		this.filePath = filePath;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFilePath() {
		return filePath;
	}
}
