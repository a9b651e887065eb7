/*
 * Wraps a string by putting one of five fixed four-character tokens, picked at random, before each
 * of its first 25 characters, and unwraps by deleting every occurrence of those tokens. The public
 * get methods only delegate to the private set methods, and null or empty input comes back
 * unchanged.
 */
package net.telvivik.drugssummary.check;

import java.util.Random;

public class CheckCrypto {
    private static final String[] listCrypt = new String[]{"!Q7*", "$9W%", "&y4@", "~5Z^", "?J8#"};

    public static String getEnCrypto(String value) {

        return setEnCrypto(value);
    }

    public static String getDeCrypto(String value) {

        return setDeCrypto(value);
    }

    private static String setEnCrypto(String value) {

        // Example: "ab" becomes token + "a" + token + "b", 10 characters. A 30-character value
        // gets a token before each of its first 25 characters, and its last 5 are appended without
        // tokens.
        if (checkCryptoStr(value) && value.length() > 0) {

            StringBuilder sb = new StringBuilder();

            if (value.length() > 25) {
                // first 25 characters padded, rest appended as is

                sb.append(setEnCryptoLong(value));
                sb.append(value.substring(25));


            } else {
                // every character padded

                sb.append(setEnCryptoShort(value));


            }

            value = sb.toString();

        }

        return value;
    }


    private static String setEnCryptoLong(String value) {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < 25; i++) {

            sb.append(listCrypt[setRandom()]);

            sb.append(value.charAt(i));

        }

        return sb.toString();

    }

    private static String setEnCryptoShort(String value) {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < value.length(); i++) {

            sb.append(listCrypt[setRandom()]);

            sb.append(value.charAt(i));

        }

        return sb.toString();

    }


    private static String setDeCrypto(String value) {
        if (checkCryptoStr(value)) {
            for (String s : listCrypt) {
                value = value.replace(s, "");
            }
        }
        return value;
    }

    private static int setRandom() {
        // A new Random on each call; nextInt(5) gives 0 to 4, one index per entry of listCrypt.
        Random random = new Random();
        return random.nextInt(5);
    }

    private static boolean checkCryptoStr(String value) {
        return (value != null &&
                !value.isEmpty());
    }

}
