/*
 * An immutable message with a code type, a text and one untyped parameter; it can be made only
 * through Builder, since the constructor is private.
 */
package com.baselibrary;

/**
 * EventBus 消息
 */
public class MessageBus {

    private String codeType;
    private String message;
    private Object param1;

    private MessageBus(Builder builder) {
        this.codeType = builder.codeType;
        this.message = builder.message;
        this.param1 = builder.param1;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getMessage() {
        return message;
    }

    public Object getParam1() {
        return param1;
    }

    /**
     * Each setter returns the builder for chaining. Unset fields stay null, and build() can be
     * called again to get another message with the same values.
     */
    public static class Builder {
        private String codeType;
        private String message;
        private Object param1;

        public Builder codeType(String codeType) {
            this.codeType = codeType;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder param1(Object param1) {
            this.param1 = param1;
            return this;
        }

        public MessageBus build() {
            return new MessageBus(this);
        }
    }
}
