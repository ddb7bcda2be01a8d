/*
 * Wraps a BOSH ack attribute value as given. A null value yields null instead of an attribute.
 */
package org.igniterealtime.jbosh;

final class AttrAck extends AbstractAttr<String> {
    private AttrAck(String value) throws BOSHException {
        super(value);
    }

    public static AttrAck createFromString(String value) throws BOSHException {
        if (value == null) {
            return null;
        }
        return new AttrAck(value);
    }
}
