/*
 * toString gives the one-letter code, "m" or "f", while name() still returns MALE or FEMALE.
 */
package unnamed;

public enum Gender {

  MALE("m"),
  FEMALE("f");

  private String value;

  private Gender(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }

}
