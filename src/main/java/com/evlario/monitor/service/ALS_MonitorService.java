/*
 * Runs a local HTTP server for a monitoring dashboard and answers each request by calling the
 * operations inherited from MonitorService. The server is an ALSService built on NanoHTTPD. It is
 * created lazily on the first getService call and listens on port 9527 unless getServiceByPort
 * chose another port first. Every request reaches handleRequest through the listener installed at
 * creation. handleRequest picks a branch by method name, fills in defaults for missing parameters,
 * and wraps the result with the server's success, fileSuccess or errorPath helpers. handleRequest
 * reads realService, so init must have run before any request is answered.
 */
package com.evlario.monitor.service;

import com.android.local.service.core.i.IService;
import com.android.local.service.core.i.RequestListener;
import com.android.local.service.core.service.ALSService;
import com.evlario.monitor.data.MonitorData;
import com.evlario.monitor.data.SpValueInfo;

import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ALS_MonitorService extends MonitorService implements IService {

    /**
     * Built once by init. Later port changes do not rebuild or move this server.
     */
    private ALSService realService;

    /**
     * Used only when init builds the server. getServiceByPort replaces it.
     */
    private int port = 9527;

    /**
     * Idempotent: it creates the server and attaches the listener only while realService is null,
     * so repeated calls return the same instance.
     */
    private  void init() {
        if (this.realService == null) {
            this.realService = new ALSService(this.port);
            // Routes every incoming request, with its method name and parameter map, to
            // handleRequest on this instance.
            this.realService.setRequestListener(new RequestListener() {
                @Override
                public NanoHTTPD.Response onRequest(String method, Map params) {
                    return ALS_MonitorService.this.handleRequest(method, params);
                }
            });
        }
    }

    @Override
    public ALSService getService() {
        this.init();
        return this.realService;
    }

    @Override
    public ALSService getServiceByPort(int port) {
        // The new port takes effect only if no server exists yet. Once one exists, getServicePort
        // reports this value while the existing server is still returned.
        this.port = port;
        return this.getService();
    }

    @Override
    public int getServicePort() {
        return this.port;
    }

    /**
     * Dispatches on the exact, case-sensitive method name. The four page names return file content
     * and the data names return serialized results. Any name not listed falls through to
     * errorPath.
     */
    public NanoHTTPD.Response handleRequest(String method, Map<String, String> body) {
        String offset;
        String limit;
        if (method.equals("index")) {
            return this.realService.fileSuccess(showMonitorPage());
        } else if (method.equals("sp_index")) {
            return this.realService.fileSuccess(showSpPage());
        } else if (method.equals("catch_app")) {
            return this.realService.fileSuccess(showCatchApp());
        } else if(method.equals("mqtt_index")) {
            return this.realService.fileSuccess(showMqttPage());
        } else if (method.equals("query")) {
            // Missing limit and offset default to "0". For example, limit=20 and offset=40 become
            // queryMonitorData(20, 40). Integer.valueOf throws NumberFormatException on
            // non-numeric text.
            String api_limit = body.get("limit");
            if (api_limit == null) {
                limit = "0";
            } else {
                limit = api_limit;
            }
            String api_offset = body.get("offset");
            if (api_offset == null) {
                offset = "0";
            } else {
                offset = api_offset;
            }
            List<MonitorData> data = queryMonitorData(Integer.valueOf(limit), Integer.valueOf(offset));
            return this.realService.success(data);
        } else if (method.equals("clean")) {
            cleanMonitorData();
            return this.realService.successEmpty();
        } else if (method.equals("autoFetch")) {
            // Without lastFetchId the fetch starts from id 0. Long.valueOf rejects non-numeric
            // input.
            String lastId = body.get("lastFetchId");
            if (lastId == null) {
                lastId = "0";
            }
            List<MonitorData> fetchData = autoFetchData(Long.valueOf(lastId));
            return this.realService.success(fetchData);
        } else if (method.equals("sharedPrefs")) {
            HashMap<String, HashMap<String, SpValueInfo>> allData = getSharedPrefsFilesData();
          return this.realService.success(allData);
        } else if (method.equals("catchApp")) {
            String allData = getCatchAppFilesData();
            return this.realService.success(allData);
        } else if (method.equals("getSharedPrefsByFileName")) {
            // A missing fileName becomes the empty string rather than null before the lookup.
            String fileName = body.get("fileName");
            if (fileName == null) {
                fileName = "";
            }
            HashMap<String, SpValueInfo> valueInfoHashMap = getSharedPrefsByFileName(String.valueOf(fileName));
            return this.realService.success(valueInfoHashMap);
        } else if (method.equals("updateSpValue")) {
            // The file path comes from the fileName parameter. Each missing field defaults to the
            // empty string.
            String filePath = body.get("fileName");
            if (filePath == null) {
                filePath = "";
            }
            String key = body.get("key");
            if (key == null) {
                key = "";
            }
            String value = body.get("value");
            if (value == null) {
                value = "";
            }
            String valueType = body.get("valueType");
            if (valueType == null) {
                valueType = "";
            }
            updateSpValue(String.valueOf(filePath), String.valueOf(key), String.valueOf(value), String.valueOf(valueType));
            return this.realService.successEmpty();
        } else if (method.equals("setWeakNetConfig")) {
            String netType = body.get("weakType");
            if (netType == null) {
                netType = "";
            }
            configWeak(String.valueOf(netType));
            return this.realService.successEmpty();
        } else if (method.equals("setMockConfig")) {
            String baseUrl = body.get("mockBaseUrl");
            if (baseUrl == null) {
                baseUrl = "";
            }
            String mockPath = body.get("mockPath");
            if (mockPath == null) {
                mockPath = "";
            }
            String mockResponse = body.get("mockResponse");
            if (mockResponse == null) {
                mockResponse = "";
            }
            setMockConfig(String.valueOf(baseUrl), String.valueOf(mockPath), String.valueOf(mockResponse));
            return this.realService.successEmpty();
        } else if (method.equals("openMockService")) {
            // A missing isOpen means "false". Boolean.valueOf yields true only for "true" in any
            // case, so any other text turns the mock service off.
            String mock_Service = body.get("isOpen");
            if (mock_Service == null) {
                mock_Service = "false";
            }
            openMockService(Boolean.valueOf(mock_Service));
            return this.realService.successEmpty();
        } else {
            // Any method name not matched above gets the server's error-path response.
            return this.realService.errorPath();
        }
    }
}
