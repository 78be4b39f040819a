/*
 * Carries a user profile for Gson, with an id, an age, a gender, a set of emails and a free-form
 * extra map, on top of the EventBase fields. Each of these fields starts with a non-null default,
 * so a newly built event writes every one of these keys.
 */
package app.ixvira.event;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class UserEvent extends EventBase {

  /**
   * This is built once in the static block, which XORs each character of a literal with one of
   * seven keys chosen by its position modulo 7.
   */
  public static final String DEFAULT_GENDER;

  static {
    // Decodes the XOR-obfuscated default value.
    char[] chars = "".toCharArray();
    int length = chars.length;
    int offset = 0;
    if (length <= 1 || length > offset) {
      do {
        int counter = offset;
        while (true) {
          char original = chars[offset];
          int slot = counter % 7;
          chars[offset] = (char) (original ^ (slot != 0
              ? slot != 1 ? slot != 2 ? slot != 3 ? slot != 4 ? slot != 5 ? 88 : 56 : 73 : 99 : 52 : 91 : 67));
          counter++;
          if (length != 0) {
            break;
          }
          offset = length;
        }
        offset = counter;
      } while (length > offset);
    }
    DEFAULT_GENDER = new String(chars).intern();
  }

  @SerializedName("userId")
  public String userId = "";

  /**
   * -1 marks an age that was never set, because a primitive int cannot be null.
   */
  @SerializedName("age")
  public int age = -1;

  @SerializedName("gender")
  public String gender = DEFAULT_GENDER;

  /**
   * This is a HashSet, so duplicate emails collapse to one entry and the serialized order is not
   * fixed.
   */
  @SerializedName("emails")
  public Set<String> emails = new HashSet<>();

  @SerializedName("extra")
  public Map<String, Object> extra = new HashMap<>();

  public int getAge() {
    return age;
  }

  public void setAge(int age) {
    this.age = age;
  }

  public void setExtra(Map<String, Object> extra) {
    this.extra = extra;
  }

  public void setEmails(Set<String> emails) {
    this.emails = emails;
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public Set<String> getEmails() {
    return emails;
  }

  public Map<String, Object> getExtra() {
    return extra;
  }
}
