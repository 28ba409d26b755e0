package unnamed;

/* Stand-in: a laid-out paragraph (Compose's TextLayoutResult) under the name some first-commit files use: its lines and each line's left and right end. */
public abstract class ParagraphLayout {
    public LineMetrics lines;

    public abstract float lineLeft(int line);

    public abstract float lineRight(int line);
}
