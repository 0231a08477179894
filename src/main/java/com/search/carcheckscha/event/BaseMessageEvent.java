/*
 * Simple event carrier: it pairs a tag with either a text message or a boolean. Each two-argument
 * constructor fills the tag and one payload, and leaves the other payload at its default (null or
 * false).
 */
package com.search.carcheckscha.event;

public class BaseMessageEvent {
   public String tag;
   public String message;
   public boolean booleanValue;

   public BaseMessageEvent() {
   }

   public String getMessage() {
      return this.message;
   }

   public String getTag() {
      return this.tag;
   }

   public boolean isBooleanValue() {
      return this.booleanValue;
   }

   public void setBooleanValue(boolean booleanValue) {
      this.booleanValue = booleanValue;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public void setTag(String tag) {
      this.tag = tag;
   }

   public BaseMessageEvent(String tag, String message) {
      this.tag = tag;
      this.message = message;
   }

   /**
    * With this constructor, message stays null.
    */
   public BaseMessageEvent(String tag, boolean booleanValue) {
      this.tag = tag;
      this.booleanValue = booleanValue;
   }
}
