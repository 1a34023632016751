package model;

public interface Article {
    String getBody();
    String getFooter();
    String getHeadline();
    String getSummary();

    @Override
    boolean equals(Object obj);
    long getId();
    long getTime();
}
