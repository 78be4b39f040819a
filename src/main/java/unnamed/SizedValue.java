package unnamed;

public class SizedValue implements SizedHolder {
  public final int size;

  public SizedValue(int size) {
    this.size = size;
  }
}
