package net.telvivik.drugssummary.connection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.telvivik.drugssummary.check.Config;

/**
 * One blocking HTTP GET per call, so it must run on a worker thread (AsyncDataServiceById).
 */
class RequestConnection {

    /**
     * Requests url + id and returns the body read as UTF-8, lines joined without separators. Any
     * failure, an HTTP error status included, returns "", which CheckData.checkResultConnection
     * rejects.
     */
    String sendDataGetRequest(String url, String id) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url + id).openConnection();
            connection.setRequestMethod(Config.GET);
            StringBuilder response = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), Config.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            }
            return response.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
