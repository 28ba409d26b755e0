/*
 * Immutable lookup result. Rating and year are boxed and may be null, while the vote count is a
 * plain int and always has a value.
 */
package unnamed;

/** What a title lookup found for a programme: poster, rating, votes, year and overview. */
public final class MovieInfo {
    public final String posterUrl;
    public final Double rating;
    public final int voteCount;
    public final Integer year;
    public final String overview;

    public MovieInfo(String posterUrl, Double rating, int voteCount, Integer year, String overview) {
        this.posterUrl = posterUrl;
        this.rating = rating;
        this.voteCount = voteCount;
        this.year = year;
        this.overview = overview;
    }
}
