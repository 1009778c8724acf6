/*
 * Performs blocking HTTP requests and returns the whole response body as one string, or null when
 * anything throws. getJsonData issues a GET, and getJsonDataUsingPost sends a JSON body with POST.
 * Both read the body line by line and join the lines without separators, so line breaks in the
 * response are dropped. Both print the status code and body to standard output.
 */
package com.prisazo.samruthsarovar.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

public class WebReader {
    private static String jsonResponse;

    /**
     * Must run off the Android main thread, because there the network call throws and the final
     * catch turns that into null.
     */
    public static String getJsonData(String urlLink) {
        String url = urlLink;
        String result = "";
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("PHP_AUTH_USER", "");
            // optional default is GET
            conn.setRequestMethod("GET");
            // getResponseCode sends the request, and the code is only logged. A status of 400 or
            // more makes getInputStream throw, so error responses yield null rather than their
            // body.
            int responseCode = conn.getResponseCode();
            System.out.println("Response Code : " + responseCode);
            // InputStreamReader uses the platform default charset here, unlike the UTF-8 writer in
            // the POST method.
            BufferedReader in =
                    new BufferedReader(
                            new InputStreamReader(conn.getInputStream()));
            String inputLine;
            StringBuffer response = new StringBuffer();
            // while loop
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
            System.out.println("response: " + response.toString());
            result = response.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            System.out.println("register:error " + e);
            result = null;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            System.out.println("register:error " + e);
            result = null;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            System.out.println("register:error " + e);
            result = null;
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("register:error " + e);
            result = null;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("register:error " + e);
            result = null;
        }

        return result;
    }

    public static String getJsonDataUsingPost(final String url, final String content) {

        String result = "";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Output must be enabled and the method set before getOutputStream, which opens the
            // connection.
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            Writer writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
            writer.write(content);
            // Closing the writer flushes the body before getResponseCode reads the reply.
            writer.close();
            int responseCode = connection.getResponseCode();
            System.out.println("Response Code : " + responseCode);
            BufferedReader in =
                    new BufferedReader(
                            new InputStreamReader(connection.getInputStream()));
            String inputLine;
            StringBuffer response = new StringBuffer();
            // while loop
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
            System.out.println("response: " + response.toString());
            // An empty body returns "", which is distinct from the null returned on failure.
            result = response.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            System.out.println("register:error " + e);
            result = null;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            System.out.println("register:error " + e);
            result = null;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            System.out.println("register:error " + e);
            result = null;
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("register:error " + e);
            result = null;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("register:error " + e);
            result = null;
        }

        return result;
    }
}
