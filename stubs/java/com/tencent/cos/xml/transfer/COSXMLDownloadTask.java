// Stand-in for Tencent COS SDK (host stand-in, no cloud): a download.
package com.tencent.cos.xml.transfer;

public class COSXMLDownloadTask extends COSXMLTask {
}
