// Stand-in for the outside C-printf-style formatting utility that WienCanvas calls; no registry
// serves it. Only the members called are here, and the formatting is handed to String.format.
class PrintfFormat {
  String fmt;

  public PrintfFormat(String fmt) {
    this.fmt = fmt;
  }

  public String sprintf(double x) {
    return String.format(fmt, x);
  }
}
