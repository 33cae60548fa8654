// Stand-in for ThirtyInch (net.grandcentrix.thirtyinch): the marker interface of an MVP view.
package net.grandcentrix.thirtyinch;

public interface TiView {
}
