// Stand-in for Google Places (places 6.x isn't linked by this build): the calls the app makes.
package com.google.android.libraries.places.api.net;

import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> countries;

    private FindAutocompletePredictionsRequest(String query, List<String> countries) {
        this.query = query;
        this.countries = countries;
    }

    public String getQuery() {
        return query;
    }

    public List<String> getCountries() {
        return countries;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the query and countries can be set here; Places' builder also takes a session token, a
     * location bias and type filters.
     */
    public static final class Builder {
        private String query;
        private List<String> countries;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountries(List<String> countries) {
            this.countries = countries;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, countries);
        }
    }
}
