/*
 * Holds a BOSH accept attribute and splits its value into encoding names. isAccepted compares a
 * name against them case-insensitively. A null value yields a null attribute.
 */
package org.igniterealtime.jbosh;

final class AttrAccept extends AbstractAttr<String> {
    private final String[] encodings;

    private AttrAccept(String value) {
        super(value);
        // Splits on runs of whitespace and commas, so "gzip, deflate" gives ["gzip", "deflate"]. A
        // value with a leading separator gives an empty first entry.
        this.encodings = value.split("[\\s,]+");
    }

    public static AttrAccept createFromString(String value) throws BOSHException {
        // An absent attribute gives null rather than an exception.
        if (value == null) {
            return null;
        }
        return new AttrAccept(value);
    }

    public boolean isAccepted(String encoding) {
        for (String accepted : this.encodings) {
            if (accepted.equalsIgnoreCase(encoding)) {
                return true;
            }
        }
        return false;
    }
}
