// Stand-in for com.mojang.brigadier.StringReader (Brigadier, Minecraft 1.20.1): a cursor over a command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public void skipWhitespace() { while (canRead() && Character.isWhitespace(peek())) skip(); }

    public static boolean isAllowedNumber(char c) { return c >= '0' && c <= '9' || c == '.' || c == '-'; }
    public static boolean isAllowedInUnquotedString(char c) { return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+'; }

    private String readNumberToken() { int start = cursor; while (canRead() && isAllowedNumber(peek())) skip(); return string.substring(start, cursor); }
    public int readInt() throws CommandSyntaxException {
        int start = cursor; String n = readNumberToken();
        if (n.isEmpty()) throw CommandSyntaxException.at(this, "Expected integer");
        try { return Integer.parseInt(n); } catch (NumberFormatException e) { cursor = start; throw CommandSyntaxException.at(this, "Invalid integer '" + n + "'"); }
    }
    public float readFloat() throws CommandSyntaxException {
        int start = cursor; String n = readNumberToken();
        if (n.isEmpty()) throw CommandSyntaxException.at(this, "Expected float");
        try { return Float.parseFloat(n); } catch (NumberFormatException e) { cursor = start; throw CommandSyntaxException.at(this, "Invalid float '" + n + "'"); }
    }
    public double readDouble() throws CommandSyntaxException {
        int start = cursor; String n = readNumberToken();
        if (n.isEmpty()) throw CommandSyntaxException.at(this, "Expected double");
        try { return Double.parseDouble(n); } catch (NumberFormatException e) { cursor = start; throw CommandSyntaxException.at(this, "Invalid double '" + n + "'"); }
    }
    public String readUnquotedString() { int start = cursor; while (canRead() && isAllowedInUnquotedString(peek())) skip(); return string.substring(start, cursor); }
    public String readQuotedString() throws CommandSyntaxException {
        if (!canRead()) return "";
        char quote = peek();
        if (quote != '"' && quote != '\'') throw CommandSyntaxException.at(this, "Expected quote to start a string");
        skip();
        StringBuilder out = new StringBuilder();
        boolean escaped = false;
        while (canRead()) {
            char c = read();
            // Any character after a backslash is kept literally here. Brigadier allows only the
            // quote or a backslash there and throws an invalid-escape error otherwise.
            if (escaped) { out.append(c); escaped = false; }
            else if (c == '\\') escaped = true;
            else if (c == quote) return out.toString();
            else out.append(c);
        }
        throw CommandSyntaxException.at(this, "Unclosed quoted string");
    }
    public String readString() throws CommandSyntaxException { return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString(); }
    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor; String v = readString();
        if (v.isEmpty()) throw CommandSyntaxException.at(this, "Expected bool");
        if (v.equals("true")) return true;
        if (v.equals("false")) return false;
        cursor = start;
        throw CommandSyntaxException.at(this, "Invalid bool, expected true or false but found '" + v + "'");
    }
    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || peek() != c) throw CommandSyntaxException.at(this, "Expected '" + c + "'");
        skip();
    }
}
