package com.veltera.baseim.model;

/**
 * A message pushed by the push server.
 */
public class MessageEntity {

    public String id;
    public String title;
    public String info;
    public String ctime;
}
