// Compile-only stand-in for Firebase in-app messaging's CommonTypesProto, holding its TriggeringCondition and Event.
package com.google.firebase.inappmessaging;

public final class CommonTypesProto {
    public static class TriggeringCondition {
        public final Event event = new Event();
        public Object fiamTrigger;

        public Event getEvent() {
            return event;
        }

        public Object getFiamTrigger() {
            return fiamTrigger;
        }
    }

    public static final class Event {
        public String name;

        public String getName() {
            return name;
        }
    }
}
