// Stand-in for Tencent COS SDK (host stand-in, no cloud): an upload.
package com.tencent.cos.xml.transfer;

public class COSXMLUploadTask extends COSXMLTask {
}
