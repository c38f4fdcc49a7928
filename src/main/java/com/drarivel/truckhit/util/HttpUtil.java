/*
 * Network helpers: a static connectivity check and a blocking form POST that returns the reply
 * body as a UTF-8 string. The managers call isNetworkAvailable on the calling thread. They then
 * create a new HttpUtil inside their worker thread and call postAccessServer. That method keeps
 * the connection and streams in instance fields, so an instance should serve one request at a
 * time. On any failure the POST returns null rather than throwing.
 */
package com.drarivel.truckhit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtil {
    /*** 响应超时时间 ***/
    private static final int TIMEOUT = 30000;

    /*** HttpUrlConnection对象 ***/
    private HttpURLConnection conn;

    /*** InputStream对象 ***/
    private InputStream is;

    /*** OutputStream对象 ***/
    private OutputStream os;

    /*** 返回结果 ***/
    private String result="";


    /**
     * 判断网络是否连接
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context)
    {
        boolean available = false;
        // Uses the application context, so any Context works here.
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager!=null)
        {
            try
            {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Only isAvailable is checked, not the connection state; a null active network
                // gives false.
                if (networkInfo != null && networkInfo.isAvailable()) {
                    available = true;
                }
            }
            catch(Exception e)
            {
                // Any exception from the system service also reports no network.
                available = false;
            }
        }
        return available;
    }

    /**
     * 访问服务端(Post方式)
     * @param urlpath 服务器地址
     * @param params 请求字符串
     * @return 服务器返回字符串
     */
    public String postAccessServer(String urlpath,String params)
    {
        Log.i("----请求地址" , urlpath);
        Log.i("----请求参数" , String.valueOf(params));
        String result=null;
        byte[] dataResult;
        URL url;
        conn = null;
        os = null;
        try
        {
            url = new URL(urlpath);
            if (conn == null)
                conn = (HttpURLConnection) url.openConnection();
            // Allows thirty seconds each for connecting and for reading.
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            conn.setUseCaches(false);
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // A null params sends the POST with no body.
            if (params != null) {
                byte[] dataUpdate = params.getBytes("UTF-8");
                os = conn.getOutputStream();
                os.write(dataUpdate);
            }
            // getInputStream throws IOException for an HTTP error status; the catches below take
            // it and the method returns null.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            is = conn.getInputStream();
            // Reads the reply in 256-byte chunks until end of stream.
            byte[] temp = new byte[256];
            int len = 0;
            while ((len = is.read(temp)) != -1) {
                baos.write(temp, 0, len);
            }
            dataResult = baos.toByteArray();
            if (dataResult != null || !"".equals(dataResult))
                result = new String(dataResult, "UTF-8");
            is.close();
            is = null;
            if (os != null) {
                os.close();
                os = null;
            }
            conn = null;
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        } catch (Exception e) {
        }
        // Here result is null after any exception and holds the reply text otherwise.
        Log.i("----返回结果" , String.valueOf(result));
        return result;
    }

}
